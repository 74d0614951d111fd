// Stand-in for Fabric Loader's @Environment: marks client-only code; this loader runs a client only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
