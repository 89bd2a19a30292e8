/*
 * Exposes one permission name string as a constant.
 */
package com.welmerix.m.mobil_az;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.welmerix.m.konusarakogrenmobil_az.permission.C2D_MESSAGE";
    }
}
