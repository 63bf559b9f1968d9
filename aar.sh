#!/usr/bin/env bash
# Called by the build: unpacks the AARs that Maven copied to target/aar, puts their classes where
# compile and tests see them, and links the app's resources with theirs by Debian's aapt into
# target/app.apk (R classes in target/generated-sources/r), which Robolectric loads.
set -e
t=$PWD/target
res=()
for a in "$t"/aar/*.aar; do
    d=${a%.aar}
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d "$t/classes"
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J "$t/generated-sources/r" -F "$t/app.apk" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
echo "android_resource_apk=$t/app.apk" > "$t/test-classes/com/android/tools/test_config.properties"
