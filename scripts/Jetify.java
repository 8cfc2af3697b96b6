/*
 * Rewrites support-library type names to their AndroidX names inside every .class file under the
 * folder given as the first argument, writing each result back over the same file. An anonymous
 * ASM Remapper turns one internal name into its new form by swapping the longest matching old
 * prefix for its new one and keeping the rest. ClassRemapper applies that mapping to every type
 * reference while a ClassReader streams the class into a ClassWriter. Names with no matching
 * prefix pass through unchanged.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites the old support-library names in the class files under a folder to their AndroidX
 * names, as Android's build does for a library published against the support library
 * (SmartRefreshLayout 2.0.5). Usage: java -cp asm.jar:asm-commons.jar Jetify.java FOLDER
 */
public class Jetify {
    /**
     * Keys are matched as plain string prefixes of internal names (slash-separated), so a key can
     * cover a whole package or a single class together with its nested classes.
     */
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/graphics/", "androidx/core/graphics/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Map.of has no defined iteration order, so every key is checked and the longest
                // match wins instead of the first one found.
                String best = null;
                for (String prefix : PREFIXES.keySet()) {
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                // Example: android/support/v4/view/ViewPager$OnPageChangeListener matches both the
                // v4/view/ package key and the longer ViewPager key. The longer key wins, giving
                // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        List<Path> classes;
        // try-with-resources closes the directory stream that Files.walk keeps open.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flags 0 make ASM copy the existing max stack and locals values and stack map frames
            // rather than recompute them. This is enough because only names change.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Overwrites the input file in place, so a second run sees names already rewritten to
            // AndroidX form, which no key matches.
            Files.write(file, writer.toByteArray());
        }
    }
}
