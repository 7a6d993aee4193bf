#!/usr/bin/env bash
# Prepares what the Android Gradle plugin would: unpacks each AAR that Maven copied into
# target/aars (classes into target/classes, resources for aapt), then runs Debian's aapt to make
# R (for the app, com.evvitor.library and every AAR package) and the resource apk Robolectric reads.
# Usage: build/android-resources.sh <basedir> <target dir>
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$target/aar" "$target/aar-classes" "$gen"; mkdir -p "$target/aar" "$target/aar-classes" "$target/classes" "$gen"
res=(); pkgs=com.evvitor.library
for a in "$target"/aars/*.aar; do
  [ -e "$a" ] || continue
  d=$target/aar/$(basename "$a" .aar); mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/aar-classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
cp -r "$target/aar-classes/." "$target/classes/"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$fw" -J "$gen" -F "$target/resources.ap_" --extra-packages "$pkgs"
# The project writes com.evvitor.niuniu.Manifest itself; aapt's copy of it is not built.
rm -f "$gen/com/evvitor/niuniu/Manifest.java"
