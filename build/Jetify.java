// What Android's build does with Jetifier for an AAR written against the old support library: rewrites
// the support names its classes use to their AndroidX names. Usage: java -cp ASM Jetify.java JAR OUTDIR
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (ZipFile jar = new ZipFile(args[0])) {
            for (Enumeration<? extends ZipEntry> it = jar.entries(); it.hasMoreElements(); ) {
                ZipEntry entry = it.nextElement();
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                ClassWriter writer = new ClassWriter(0);
                try (InputStream in = jar.getInputStream(entry)) {
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                }
                File out = new File(args[1], entry.getName());
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    os.write(writer.toByteArray());
                }
            }
        }
    }
}
