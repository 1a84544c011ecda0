#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars, and target/aars-test for the tests), puts their
# classes on the class path (target/classes, target/test-classes), then runs Debian's aapt on
# src/main/res and the AARs' res/ to make R (the app's and, through --extra-packages, each AAR's)
# and the resource APK that Robolectric loads (named in test_config.properties).
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The AARs' classes are kept apart and copied into fresh class folders on every build, so that
# no class of a source that left the build stays behind on the class path.
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/aar-classes" "$T/aar-test-classes" "$T/generated-sources/r" "$T/aar"
res=(-S src/main/res)
pkgs=()
unpack() { # aar, classes dir
  local a=$1 out=$2 d="$T/aar/$(basename "$1" .aar)"
  if [ ! -e "$d/.done" ] || [ "$a" -nt "$d/.done" ] || [ ! -e "$out/.aars" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -o -q "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' -d "$d" 2>/dev/null || true
    # aapt 10 reads no <id> tag (the same resource as <item type="id">) and, unlike aapt2, wants
    # an id referred to before its definition written as @+id, and a framework attr named in a
    # styleable without a format of its own.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # An empty classes.jar (22 bytes, as in an umbrella AAR) has nothing to unpack.
      [ -f "$j" ] && [ "$(stat -c %s "$j")" -gt 22 ] && unzip -o -q "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out"
    done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    local p
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  return 0
}
for a in "$T"/aars/*.aar; do [ -e "$a" ] && unpack "$a" "$T/aar-classes"; done
for a in "$T"/aars-test/*.aar; do
  [ -e "$a" ] && [ ! -e "$T/aars/$(basename "$a")" ] && unpack "$a" "$T/aar-test-classes"
done
touch "$T/aar-classes/.aars" "$T/aar-test-classes/.aars"
cp -r "$T/aar-classes" "$T/classes"
cp -r "$T/aar-test-classes" "$T/test-classes"
mkdir -p "$T/test-classes/com/android/tools"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.priratra.beesforce
PROPS
