#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (their classes to target/classes) and target/aar-test (to target/test-classes), has Debian's
# aapt make R for the app and each library and the resource package, and tells Robolectric
# where that package and the manifest are.
set -e
cd target
mkdir -p classes test-classes/com/android/tools generated-sources/r
res= pkgs=
for d in aar/* aar-test/*; do
  [ -d "$d" ] || continue
  (cd "$d" && jar xf ./*.aar)
  case $d in aar/*) out=classes ;; *) out=test-classes ;; esac
  (cd $out && jar xf "../$d/classes.jar")
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_custom_package=com.soltetro.soltetro
END
