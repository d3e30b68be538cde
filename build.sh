# Builds the app with Capacitor and runs its tests under Robolectric.
set -e
t=target; mkdir -p $t/r $t/x $t/o/com/android/tools
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/dep
[ -d $t/package ] || (cd $t; npm pack -q @capacitor/android@6.2.1 | xargs tar xzf)
C=$t/package/capacitor/src/main; P=com.getcapacitor.android
for f in $t/dep/*.aar; do d=$t/x/$(basename $f .aar); unzip -qo $f -d $d
[ ! -d $d/res ] || aapt2 compile --dir $d/res -o $t/r/${d##*/}.zip
P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); done
aapt2 compile --dir $C/res -o $t/r/cap.zip
aapt2 link -o $t/app.apk -I $t/dep/android-all* --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets \
 --auto-add-overlay --extra-packages $P --java $t/g $t/r/*.zip
rm $t/g/br/com/fenvivel/app/R.java; echo android_resource_apk=$PWD/$t/app.apk > $t/o/com/android/tools/test_config.properties
K=$(echo $t/dep/*.jar $t/x/*/classes.jar | tr ' ' :)
javac -d $t/o -cp $K $(find src $C/java $t/g -name *.java)
java -cp $t/o:$K org.junit.runner.JUnitCore br.com.fenvivel.app.MainActivityTest
