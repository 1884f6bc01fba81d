# Compiles the app's and the AARs' resources with Debian's aapt2 (run by Maven in generate-sources).
# The ids of the hand-written R classes are pinned through a stable-ids file made from them.
set -euo pipefail
T=target W=target/aapt GEN=target/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
rm -rf "$W" "$GEN" && mkdir -p "$W/stub/res/values" "$GEN" $T/classes $T/test-classes/com/android/tools
pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APP=$(pkg src/main/AndroidManifest.xml)
links=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$W/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; links+=(-R "$d.zip"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
cat > $W/stub/res/values/attrs.xml <<'X'
<resources>
  <attr name="lStar" format="float" /><public type="attr" name="lStar" id="0x01010647" />
</resources>
X
echo '<manifest package="android" />' > $W/stub/AndroidManifest.xml
aapt package -f -x -M $W/stub/AndroidManifest.xml -S $W/stub/res -F $W/android-stub.apk
# "type/name = id" of every resource the hand-written R classes name (a style's "_" is its ".").
for r in src/main/java/com/bravotor/*/R.java; do
  awk -v app="$APP" '/static final class/ { t = $5 }
    match($0, /static int [A-Za-z0-9_]+ = 0x7f[0-9a-f]+;/) {
      split(substr($0, RSTART, RLENGTH), a, /[ ;]/); n = a[3]
      if (t == "style") gsub(/_/, ".", n)
      print app ":" t "/" n " = " a[5] }' "$r"
done | sort -u > $W/stable-ids.txt
aapt2 compile --dir src/main/res -o $W/app.zip
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt2 link -o $T/resources.ap_ -I $FW -I $W/android-stub.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids $W/stable-ids.txt "${assets[@]}" --auto-add-overlay "${links[@]}" -R $W/app.zip \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -f "$GEN/${APP//.//}/R.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$APP" \
  > $T/test-classes/com/android/tools/test_config.properties
rm -rf $T/aar
