#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources) with the build directory and framework-res.apk.
# Unpacks the AARs that Maven copied to <build>/aars, puts their classes on the class path
# (Robolectric's androidx.test AARs on the test class path only) and makes R and the resource APK
# that Robolectric reads with Debian's aapt.
set -euo pipefail
out=$1
framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/tmp" "$out/generated-sources/r"
res=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes="$out/classes"
    case "$name" in androidx.*) classes="$out/test-classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ "$classes" = "$out/classes" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -F "$out/app.ap_" -J "$out/generated-sources/r" \
    --custom-package com.dranonor \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:com.bumptech.glide
