#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aar/{main,test} hold, links every
# res folder with Debian's aapt into R and target/resources.ap_, puts the AARs' classes on the
# class paths and writes Robolectric's test_config.properties.
# Usage: aapt.sh FRAMEWORK_RES_APK
set -e
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for a in $t/aar/main/*.aar $t/aar/test/*.aar; do
  n=$(basename $a .aar)
  d=$t/aar/x/$n
  [ -d $d ] && continue
  unzip -qo $a -d $d
  case $a in */main/*) out=$t/classes;; *) out=$t/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && unzip -qo $j -d $out -x 'META-INF/*'
  done
  case $a in */test/*) continue;; esac
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    # aapt 1 rejects aapt2's <id name=".."/> tags.
    sed -i 's/<id name=\("[^"]*"\)[^/]*\/>/<item type="id" name=\1\/>/g' $d/res/values*/*.xml 2>/dev/null || true
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" \
  > $t/test-classes/com/android/tools/test_config.properties
