#!/bin/bash
# Unpacks the AARs (classes into target/classes, res dirs for aapt), fixes the ids that the code's tables give
# (target/public-res/values/public.xml) and lets aapt make R (com.lb.rIMj4.R) and the resource table.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/aar-x $T/public-res/values
S=(-S $T/public-res -S src/main/res); PK=()
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../../aar/$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aar-x/$n/classes.jar)
  [ -d $d/res ] && find $d/res -name "*.xml" -exec sed -i -E "s#<id name=(\"[^\"]*\") */>#<item type=\"id\" name=\1/>#g" {} +
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S+=(-S $d/res); PK+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
python3 - <<'PY'
import os, re
J = 'src/main/java/'
tables = [('drawable', J + 'com/lb/recordIdentify/R$drawable.java'), ('drawable', J + 'app/resources/DrawableRes.java'),
          ('drawable', J + 'app/res/DrawableIds.java'), ('layout', J + 'app/res/LayoutIds.java'), ('xml', J + 'app/resources/XmlRes.java')]
ids = {}
for kind, path in tables:
    text = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'\b([a-z][a-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d{9,})\s*;', text):
        ids.setdefault((kind, name), int(value, 0))
defined = set()
for d in os.listdir('src/main/res'):
    for f in os.listdir('src/main/res/' + d):
        defined.add((d.split('-')[0], f.split('.')[0]))
with open('target/public-res/values/public.xml', 'w') as out:
    out.write('<resources>\n')
    for (kind, name), value in sorted(ids.items()):
        if (kind, name) in defined:
            out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
    out.write('</resources>\n')
PY
EXTRA=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --custom-package com.lb.rIMj4 --extra-packages "$EXTRA" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lb.rIMj4
P
