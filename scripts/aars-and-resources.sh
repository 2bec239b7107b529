#!/usr/bin/env bash
# Build step that Gradle's Android plugin would do: unpacks every AAR (classes into the class
# folders Maven compiles and tests against) and links the app's and the AARs' resources with aapt,
# which writes R.java and the resource APK that Robolectric loads.
# Arguments: the target folder, Debian's framework-res.apk.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

tr ':' '\n' < "$target/aars-main.txt" | sort > "$target/aar/main.list"
tr ':' '\n' < "$target/aars-test.txt" | sort | comm -23 - "$target/aar/main.list" > "$target/aar/test.list"

res=()
packages=()
unpack() { # aar, class folder
    local dir="$target/aar/x/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
    done
    if [ "$2" = "$target/classes" ]; then
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
}
while read -r aar; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done < "$target/aar/main.list"
while read -r aar; do [ -n "$aar" ] && unpack "$aar" "$target/test-classes"; done < "$target/aar/test.list"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/irm-resources.ap_" \
    --extra-packages "$extra"
