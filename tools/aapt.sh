#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar and target/aar-test, puts their
# classes on target/classes, and builds R (the app's and each AAR's package) and target/resources.ap_
# from the app's resources joined with the AARs' resources, as Android's build does.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fi
done
mkdir -p "$T/classes" "$T/generated-sources/r"
res=(); pkgs=()
for d in "$T"/aar/*/; do
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  [ -d "${d}res" ] && res+=(-S "${d}res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)")
done
rm -rf "$T/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
