#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their
# resources are merged with src/main/res by Debian's aapt, which writes R for the app, for each
# AAR's package and for the packages whose classes read R in their own name, and the resource
# APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-x
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=()
packages=com.dorberix.tapp.core:com.cyvevo.refreshlayout
for aar in target/aar/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  packages=$packages:$package
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$packages"
