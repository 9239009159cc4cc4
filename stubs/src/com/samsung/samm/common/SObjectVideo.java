// Stand-in for the S Pen SDK's video object.
package com.samsung.samm.common;

public class SObjectVideo extends SObject {
}
