/*
 * Stand-in for libSPenGesture.so, the native gesture engine of Samsung's S Pen SDK, which no
 * registry serves. It implements the eight native methods of
 * com.samsung.spen.engine.gesture.SPenGestureEngineJni on the packed point buffers that
 * GestureTemplateManager builds: unsigned (x, y) byte pairs, (255, 0) after each stroke and
 * (255, 255) after the last one.
 *
 * A gesture is kept as its strokes, joined in drawing order into one path, resampled to SAMPLES
 * points evenly spaced along that path (coordinates in hundredths). The distance of two gestures
 * is the sum of the distances of their corresponding points: 0 for identical ones and at most
 * about 20000 for the least alike in the 140 x 140 box that the Java side scales them into.
 *
 * The engine is one per process. It keeps its gestures in the folder it is opened with, in
 * TCCEngine.txt in the save format below: opening loads them, and registering and deleting store
 * them. Closing empties it; no default gestures ship.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define SAMPLES 100
#define MAX_GESTURES 256

typedef struct {
	int id;
	int points[SAMPLES][2];
} Gesture;

static Gesture gestures[MAX_GESTURES];
static int gestureCount = 0;
static int nextId = 0;
static char storePath[4096] = "";

/* Reads the points of a packed buffer and resamples their path; returns 0 when it holds none. */
static int resample(JNIEnv *env, jbyteArray packed, jint count, int samples[SAMPLES][2])
{
	jsize length = (*env)->GetArrayLength(env, packed) / 2;
	jbyte *bytes = (*env)->GetByteArrayElements(env, packed, NULL);
	float (*points)[2] = malloc(sizeof(float[2]) * (length + 1));
	float total = 0, walked = 0, step = 0;
	int n = 0;
	for (int i = 0; i < count && i < length; i++) {
		int x = (unsigned char) bytes[2 * i], y = (unsigned char) bytes[2 * i + 1];
		if (x == 255 && y == 255)
			break;
		if (x == 255)
			continue;
		points[n][0] = x;
		points[n][1] = y;
		if (n > 0)
			total += hypotf(x - points[n - 1][0], y - points[n - 1][1]);
		n++;
	}
	(*env)->ReleaseByteArrayElements(env, packed, bytes, JNI_ABORT);
	for (int k = 0, j = 1; n > 0 && k < SAMPLES; k++) {
		float target = total * k / (SAMPLES - 1), t = 0;
		while (j < n - 1 && walked + (step = hypotf(points[j][0] - points[j - 1][0], points[j][1] - points[j - 1][1])) < target) {
			walked += step;
			j++;
		}
		if (n > 1) {
			step = hypotf(points[j][0] - points[j - 1][0], points[j][1] - points[j - 1][1]);
			t = step > 0 ? fminf(fmaxf((target - walked) / step, 0), 1) : 0;
		}
		for (int c = 0; c < 2; c++) {
			float from = points[n > 1 ? j - 1 : 0][c], to = points[n > 1 ? j : 0][c];
			samples[k][c] = (int) lroundf((from + t * (to - from)) * 100);
		}
	}
	free(points);
	return n > 0;
}

static int distance(int a[SAMPLES][2], int b[SAMPLES][2])
{
	double sum = 0;
	for (int k = 0; k < SAMPLES; k++)
		sum += hypot(a[k][0] - b[k][0], a[k][1] - b[k][1]);
	return (int) lround(sum / 100);
}

static int saveGestures(const char *path);
static int loadGestures(const char *path);

/* Opens on the given folder (ending with a separator) and loads the gestures stored there. */
JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1OpenSPenGestureEngine(JNIEnv *env, jobject self, jstring appName)
{
	gestureCount = 0;
	nextId = 0;
	if (appName == NULL)
		return JNI_FALSE;
	const char *folder = (*env)->GetStringUTFChars(env, appName, NULL);
	snprintf(storePath, sizeof(storePath), "%sTCCEngine.txt", folder);
	(*env)->ReleaseStringUTFChars(env, appName, folder);
	loadGestures(storePath);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1CloseSPenGestureEngine(JNIEnv *env, jobject self)
{
	gestureCount = 0;
	return JNI_TRUE;
}

/* Returns the new gesture's id, or -1 when the buffer holds no point or the engine is full. */
JNIEXPORT jint JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1RegisterSPenGesture(JNIEnv *env, jobject self, jbyteArray packed, jint count)
{
	if (gestureCount == MAX_GESTURES || !resample(env, packed, count, gestures[gestureCount].points))
		return -1;
	gestures[gestureCount].id = nextId++;
	gestureCount++;
	saveGestures(storePath);
	return nextId - 1;
}

/* Fills (id, distance) pairs, best first, -1 in unused slots; returns the number filled. */
JNIEXPORT jint JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1RecognizeSPenGesture(JNIEnv *env, jobject self, jbyteArray packed, jint count, jintArray results)
{
	jsize slots = (*env)->GetArrayLength(env, results) / 2;
	jint *pairs = (*env)->GetIntArrayElements(env, results, NULL);
	int samples[SAMPLES][2], found = 0;
	for (int k = 0; k < 2 * slots; k++)
		pairs[k] = -1;
	if (resample(env, packed, count, samples))
		for (int g = 0; g < gestureCount; g++) {
			int d = distance(samples, gestures[g].points), k = found < slots ? found++ : slots;
			for (; k > 0 && pairs[2 * k - 1] > d; k--)
				if (k < slots) {
					pairs[2 * k] = pairs[2 * k - 2];
					pairs[2 * k + 1] = pairs[2 * k - 1];
				}
			if (k < slots) {
				pairs[2 * k] = gestures[g].id;
				pairs[2 * k + 1] = d;
			}
		}
	(*env)->ReleaseIntArrayElements(env, results, pairs, 0);
	return found;
}

JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1DeleteSPenGesture(JNIEnv *env, jobject self, jint id)
{
	for (int g = 0; g < gestureCount; g++)
		if (gestures[g].id == id) {
			memmove(&gestures[g], &gestures[g + 1], sizeof(Gesture) * (gestureCount - g - 1));
			gestureCount--;
			saveGestures(storePath);
			return JNI_TRUE;
		}
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1LoadDefaultSPenGestureData(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

/* Writes the gesture count, then a line for each gesture: its id and its samples. */
static int saveGestures(const char *path)
{
	FILE *file = fopen(path, "w");
	if (file == NULL)
		return JNI_FALSE;
	fprintf(file, "%d\n", gestureCount);
	for (int g = 0; g < gestureCount; g++) {
		fprintf(file, "%d", gestures[g].id);
		for (int k = 0; k < SAMPLES; k++)
			fprintf(file, " %d %d", gestures[g].points[k][0], gestures[g].points[k][1]);
		fprintf(file, "\n");
	}
	return fclose(file) == 0;
}

/* Replaces the engine's gestures with those of a saved file; a file that does not read whole changes nothing. */
static int loadGestures(const char *path)
{
	FILE *file = fopen(path, "r");
	if (file == NULL)
		return JNI_FALSE;
	Gesture *loaded = malloc(sizeof(gestures));
	int count = -1, last = nextId - 1;
	int ok = fscanf(file, "%d", &count) == 1 && count >= 0 && count <= MAX_GESTURES;
	for (int g = 0; ok && g < count; g++) {
		ok = fscanf(file, "%d", &loaded[g].id) == 1;
		if (ok && loaded[g].id > last)
			last = loaded[g].id;
		for (int k = 0; ok && k < SAMPLES; k++)
			ok = fscanf(file, "%d %d", &loaded[g].points[k][0], &loaded[g].points[k][1]) == 2;
	}
	fclose(file);
	if (ok) {
		memcpy(gestures, loaded, sizeof(Gesture) * count);
		gestureCount = count;
		nextId = last + 1;
	}
	free(loaded);
	return ok;
}

/* Calls save or load with the path that a Java string names. */
static jboolean withPath(JNIEnv *env, jstring path, int (*action)(const char *))
{
	const char *name = (*env)->GetStringUTFChars(env, path, NULL);
	int ok = action(name);
	(*env)->ReleaseStringUTFChars(env, path, name);
	return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1SaveUserSPenGestureData(JNIEnv *env, jobject self, jstring path)
{
	return withPath(env, path, saveGestures);
}

JNIEXPORT jboolean JNICALL Java_com_samsung_spen_engine_gesture_SPenGestureEngineJni_jni_1TCC_1LoadUserSPenGestureData(JNIEnv *env, jobject self, jstring path)
{
	return withPath(env, path, loadGestures);
}
