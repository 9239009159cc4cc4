// Stand-in for the S Pen SDK's stroke object.
package com.samsung.samm.common;

public class SObjectStroke extends SObject {
}
