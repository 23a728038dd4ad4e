// Stand-in for the old AdMob SDK's AdRequest (served by no registry).
package com.google.ads;

public class AdRequest {
}
