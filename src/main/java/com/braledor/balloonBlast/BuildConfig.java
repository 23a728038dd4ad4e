package com.braledor.balloonBlast;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
