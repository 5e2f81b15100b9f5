#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies src/main/java minus build/pending.txt into
# target/src-filtered, unpacks the AARs' classes into target/classes, makes R with aapt from
# src/main/res (first) and the AARs' res/, and points Robolectric at the manifest and resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
cd "$base"

rm -rf "$out/src-filtered"; mkdir -p "$out/src-filtered" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
cp -r src/main/java/. "$out/src-filtered/"
awk '!/^[[:space:]]*(#|$)/ {print $1}' build/pending.txt | while read -r f; do rm -f "$out/src-filtered/$f"; done

res_args=(); pkgs=()
for a in "$out"/aar-files/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
done
for d in "$out"/aar/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$out/classes/META-INF"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# the tree holds its own Manifest.java (the JPUSH_MESSAGE permission)
rm -f "$out/generated-sources/r/org/obvaren/ihuihao/Manifest.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=org.obvaren.ihuihao
PROPS
