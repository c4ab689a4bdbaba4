/*
 * Stand-in for libtun2http, the native tunnel of the VPN (VpnOnDemand), which can't be had here.
 * It has the JNI functions VpnOnDemand declares and keeps the tunnel's state, but moves no
 * packets: what a real tunnel would carry to the local proxy stays in the tunnel. Each call is
 * logged through android.util.Log under the tag "tun2http", as the real library logs.
 */
#include <jni.h>
#include <stdio.h>

static int tunnel_fd = -1;

static void log_info(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "tun2http"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_pelmerio_mdm_network_VpnOnDemand_jni_1init(JNIEnv *env, jobject instance) {
    tunnel_fd = -1;
    log_info(env, "init");
}

JNIEXPORT void JNICALL Java_com_pelmerio_mdm_network_VpnOnDemand_jni_1start(JNIEnv *env, jobject instance, jint tun,
        jboolean fwd53, jint rcode, jstring proxy_ip, jint proxy_port) {
    char message[160];
    const char *ip = (*env)->GetStringUTFChars(env, proxy_ip, NULL);
    tunnel_fd = tun;
    snprintf(message, sizeof message, "start tun=%d fwd53=%d rcode=%d proxy=%s:%d", tun, fwd53, rcode, ip, proxy_port);
    (*env)->ReleaseStringUTFChars(env, proxy_ip, ip);
    log_info(env, message);
}

JNIEXPORT void JNICALL Java_com_pelmerio_mdm_network_VpnOnDemand_jni_1stop(JNIEnv *env, jobject instance, jint tun) {
    char message[40];
    snprintf(message, sizeof message, "stop tun=%d", tun);
    tunnel_fd = -1;
    log_info(env, message);
}

/* The largest packet the tunnel takes, as the real library reports it. */
JNIEXPORT jint JNICALL Java_com_pelmerio_mdm_network_VpnOnDemand_jni_1get_1mtu(JNIEnv *env, jobject instance) {
    return 10000;
}

JNIEXPORT jint JNICALL Java_com_pelmerio_mdm_network_VpnOnDemand_jni_1done(JNIEnv *env, jobject instance) {
    log_info(env, "done");
    return 0;
}
