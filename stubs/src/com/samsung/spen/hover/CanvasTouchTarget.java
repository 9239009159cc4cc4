// Stand-in for the S Pen SDK's canvas touch target (a marker; nothing is called on it).
package com.samsung.spen.hover;

public interface CanvasTouchTarget {
}
