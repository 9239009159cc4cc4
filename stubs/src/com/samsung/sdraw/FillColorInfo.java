// Stand-in for the S Pen SDK's fill object record.
package com.samsung.sdraw;

public class FillColorInfo extends ObjectInfo {
}
