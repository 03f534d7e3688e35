#!/usr/bin/env python3
"""Rewrite exploded AAR resources into what Debian's aapt (v1) reads.

usage: tools/aapt1-compat.py AAR_DIR

- <macro name="x">value</macro> (aapt2 only) is dropped and each @macro/x is replaced by its value.
- <attr format="..." name="android:..."/> in a declare-styleable: aapt v1 takes a framework attribute
  only without a format ("already defined" otherwise).
- <dimen>30%</dimen>: aapt v1 takes a fraction in a dimen only as an item with format="fraction".
- "@id/x" in a layout becomes "@+id/x": aapt2 takes ids defined further down, aapt v1 does not.
"""
import glob, os, re, sys

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
FRACTION = re.compile(r'<dimen name="([^"]+)">([\d.]+%)</dimen>')
ANDROID_ATTR = re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"')

for res in glob.glob(os.path.join(sys.argv[1], '*', '*', 'res')):
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        if '/values' in f:
            macros.update(MACRO.findall(open(f, encoding='utf-8').read()))
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = ANDROID_ATTR.sub(r'<attr name="\1"', MACRO.sub('', text))
        new = FRACTION.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        while '@macro/' in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if '/layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
