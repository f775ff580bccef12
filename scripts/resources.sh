#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs onto the class path and links
# the app's and the AARs' resources with Debian's aapt into target/app.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/aar-res $T/ids-res $T/generated-sources/r
mkdir -p $T/aar-x $T/aar-res $T/ids-res/values $T/generated-sources/r $T/classes $T/test-classes

unpack() { # $1 aar, $2 destination of its classes
  local x=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$x" && unzip -qo "$1" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2" >/dev/null 2>&1
  done
  true
}

S=() ; PKGS=com.kwad.sdk
for a in $T/aar/main/*.aar; do
  unpack "$a" $T/classes
  x=$T/aar-x/$(basename "$a" .aar)
  if [ -d "$x/res" ] || [ -s "$x/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
  fi
  if [ -d "$x/res" ]; then
    r=$T/aar-res/$(basename "$a" .aar)
    cp -r "$x/res" "$r"
    # aapt v10 fixes: <id name=".."/> in values, format= on android: attrs
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    S+=(-S "$r")
  fi
done
for a in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

# every @+id of all res folders, declared up front (aapt v10 links @id only after its declaration)
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar-res | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/ids-res/values/ids.xml

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -S $T/ids-res -A src/main/assets \
  --custom-package com.kmbz.nnsp --extra-packages "$PKGS" \
  -J $T/generated-sources/r -F $T/app.ap_

# javadoc off the generated R files halves compile time
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.kmbz.nnsp
PROPS
