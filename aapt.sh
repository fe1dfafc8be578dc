#!/bin/sh
# Puts the AARs' classes in target/classes; aapt makes R and res.apk.
set -e
cd target
mkdir -p gen
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -J gen -F res.apk \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package mobile.en.com.educationalnetworksmobile \
  --extra-packages ${P#:}
javac -nowarn -d classes $(find gen -name '*.java')
