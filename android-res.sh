#!/usr/bin/env bash
# Called by the pom at generate-sources. Unpacks the AARs that Maven copied to target/aar (classes into
# target/classes), makes R.java for the app and each library package and target/resources.ap_ with
# Debian's aapt, builds the empty libNativeImageProcessor.so that ColorsView loads, and writes the
# test config that Robolectric reads.
set -euo pipefail
fw=$1
cd "$(dirname "$0")"
top=$PWD
t=$top/target
mkdir -p src/main/res src/main/assets "$t/classes" "$t/native" "$t/test-classes/com/android/tools"
rm -rf "$t/r" "$t/aarx"
mkdir -p "$t/r" "$t/aarx"
res=()
pkgs=()
for a in "$t"/aar/*.aar; do
  d=$t/aarx/$(basename "$a" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$t/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" \
  -S src/main/res "${res[@]}" --extra-packages "$extra" -A src/main/assets \
  -J "$t/r" -F "$t/resources.ap_"
gcc -shared -o "$t/native/libNativeImageProcessor.so" -x c /dev/null
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.quasaria.friendship.Photoeditor
PROPS
