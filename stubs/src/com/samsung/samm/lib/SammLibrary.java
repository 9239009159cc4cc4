// Stand-in for the S Pen SDK's SAMM file library (only named as a parameter type).
package com.samsung.samm.lib;

public class SammLibrary {
}
