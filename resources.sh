# Puts the AARs' classes in target/classes; links their and the app's resources with aapt.
set -e
cd target
res= packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  python3 -m zipfile -e $aar $dir
  python3 -m zipfile -e $dir/classes.jar classes
  [ ! -d $dir/res ] || res="$res -S $dir/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
mkdir -p r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.apk --extra-packages ${packages#:}
printf 'android_resource_apk=%s/resources.apk\nandroid_merged_manifest=%s/AndroidManifest.xml\n' $PWD ${PWD%/target}/src/main \
  > test-classes/com/android/tools/test_config.properties
