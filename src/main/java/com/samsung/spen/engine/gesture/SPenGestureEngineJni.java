/*
 * Thin Java binding to a native gesture-recognition library. All eight declared methods are
 * native, and the constructor loads that library, so an instance must exist before any of them can
 * resolve.
 */
package com.samsung.spen.engine.gesture;

class SPenGestureEngineJni {
	public native boolean jni_TCC_OpenSPenGestureEngine(String strAppName);
	public native boolean jni_TCC_CloseSPenGestureEngine();
	public native int jni_TCC_RegisterSPenGesture(byte[] arrPackedStroke, int nStrokeIndex);
	public native int jni_TCC_RecognizeSPenGesture(byte[] arrPackedStroke, int nStrokeIndex, int[] arrGestureInfo);
	public native boolean jni_TCC_LoadDefaultSPenGestureData();
	public native boolean jni_TCC_LoadUserSPenGestureData(String strAppName);
	public native boolean jni_TCC_SaveUserSPenGestureData(String strAppName);
	public native boolean jni_TCC_DeleteSPenGesture(int nGestureIndex);
	
	public SPenGestureEngineJni() {
		String strLibName = "SPenGesture";
		// System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found, so
		// construction fails instead of leaving the native methods unlinked.
		System.loadLibrary(strLibName);
	}

}
