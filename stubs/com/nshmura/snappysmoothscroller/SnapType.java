// Stand-in for snappysmoothscroller's snap positions (SnapType): where a smooth scroll leaves the
// target item.
package com.nshmura.snappysmoothscroller;

public enum SnapType {
    VISIBLE, START, END, CENTER
}
