"""Compiles src/main/res with Debian's aapt v1 into the resource table that Robolectric loads.

Run by the build (generate-sources). The given R.java files keep their ids: public.xml is written from them.
The AAR res that aapt v1 can't read is rewritten in place (aapt2-only forms), and each library's R class is
generated for the same table.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS, GEN, GRES = os.path.join(T, "aars"), os.path.join(T, "generated-sources", "r"), os.path.join(T, "generated-res")
APP_R = os.path.join(ROOT, "src/main/java/com/example/heartratemonitorapp/R.java")
CARD_R = os.path.join(ROOT, "src/main/java/androidx/cardview/R.java")
FIELD = re.compile(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);")


def r_entries(path):
    """(type, field name, id) for each int field of an R class."""
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind != "styleable":
            yield kind, m.group(1), int(m.group(2), 0)


def rewrite_aar_res(res):
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        new = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', new)
        new = new.replace('<attr name="android:lStar"/>', "")
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    ids = set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        if not path.endswith("aapt1_fwd_ids.xml"):
            ids.update(re.findall(r"\"@id/([\w.]+)\"", open(path, encoding="utf-8").read()))
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "aapt1_fwd_ids.xml"), "w") as out:
        out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")


def write_public():
    os.makedirs(os.path.join(GRES, "values"), exist_ok=True)
    public, ids = [], []
    for path in (APP_R, CARD_R):
        for kind, name, rid in r_entries(path):
            res_name = name.replace("_", ".") if kind == "style" else name
            public.append(f'<public type="{kind}" name="{res_name}" id="0x{rid:08x}"/>')
            if kind == "id" and path == APP_R:
                ids.append(f'<item type="id" name="{name}"/>')
    with open(os.path.join(GRES, "values", "public.xml"), "w") as out:
        out.write("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    with open(os.path.join(GRES, "values", "ids.xml"), "w") as out:
        out.write("<resources>\n" + "\n".join(ids) + "\n</resources>\n")


def unpack_aars():
    """target/aar-files/NAME.aar (copied by maven-dependency-plugin) -> target/aars/NAME/."""
    for aar in glob.glob(os.path.join(T, "aar-files", "*.aar")):
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(out)


def main():
    unpack_aars()
    if "--unpack-only" in sys.argv or not os.path.exists(os.path.join(ROOT, "src/main/AndroidManifest.xml")):
        return 0
    libs = sorted(d for d in glob.glob(os.path.join(AARS, "*")) if os.path.isdir(d))
    packages, res_dirs = [], []
    for lib in libs:
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r"package=\"([\w.]+)\"", manifest).group(1)
        if package != "androidx.cardview":
            packages.append(package)
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            rewrite_aar_res(res)
            res_dirs.append(res)
    write_public()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res"), "-S", GRES]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--auto-add-overlay", "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-F", os.path.join(T, "resources.ap_"), "-J", GEN, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    # The app's R and cardview's R are the given ones.
    os.remove(os.path.join(GEN, "com/example/heartratemonitorapp/R.java"))
    core_r = os.path.join(GEN, "androidx/core/R.java")
    text = open(core_r, encoding="utf-8").read()
    lstar = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text).group(1)
    text = text.replace("public static final int ColorStateListItem_lStar",
                        f"public static final int ColorStateListItem_android_lStar = {lstar};\n"
                        "    public static final int ColorStateListItem_lStar", 1)
    open(core_r, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    sys.exit(main())
