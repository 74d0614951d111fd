// Stand-in for Minecraft 1.20.1's Identifier (class_2960): names assets/<namespace>/<path> on the class path.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    /**
     * Nothing is checked here, unlike Minecraft, which throws for an invalid identifier.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    boolean exists() {
        return ClassLoader.getSystemResource("assets/" + namespace + "/" + path) != null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
