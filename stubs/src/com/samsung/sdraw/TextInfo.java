// Stand-in for the S Pen SDK's text object record.
package com.samsung.sdraw;

public class TextInfo extends ObjectInfo {
}
