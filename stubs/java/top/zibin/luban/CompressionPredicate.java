// Stand-in for Luban's CompressionPredicate: decides per file path whether it is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True to compress the file at path, false to hand it back unchanged. */
    boolean apply(String path);
}
