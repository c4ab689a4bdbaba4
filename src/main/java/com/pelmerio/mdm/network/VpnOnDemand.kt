package com.pelmerio.mdm.network

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.system.OsConstants
import android.text.TextUtils
import app.backoffice.AppLogger
import app.backoffice.Helper
import com.pelmerio.mdm.PelmerioApp
import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VpnOnDemand: VpnService() {
    companion object {
        init {
            // Loaded once, when the companion is first used; every jni_* call below needs this
            // library in place, starting with jni_init in onCreate.
            System.loadLibrary("tun2http")
        }

        fun start(context: Context) {
            val intent = Intent(context, VpnOnDemand::class.java)
            intent.action = "start"
            context.startService(intent)
        }
    }

    var addressFormat: String? = null

    private var tunDescriptor: ParcelFileDescriptor? = null

    /**
     * Builder that records each address, route, DNS server and MTU handed to it, so that two
     * configurations can be compared with equals.
     */
    inner class VpnBuilder: Builder() {
        /**
         * Network type is captured when the builder is made; equals returns false if either
         * builder had no active network.
         */
        private val networkInfo = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        private var mtu = 0

        val addresses: MutableList<String> = ArrayList()
        val routes: MutableList<String> = ArrayList()
        val dnsServers: MutableList<InetAddress> = ArrayList()

        override fun addAddress(address: String, prefix: Int): VpnBuilder {
            addresses.add("$address/$prefix")
            super.addAddress(address, prefix)
            return this
        }

        override fun addRoute(address: String, prefix: Int): VpnBuilder {
            routes.add("$address/$prefix")
            super.addRoute(address, prefix)
            return this
        }

        override fun addDnsServer(address: InetAddress): VpnBuilder {
            dnsServers.add(address)
            super.addDnsServer(address)
            return this
        }

        override fun setMtu(mtu: Int): Builder {
            this.mtu = mtu
            super.setMtu(mtu)
            return this
        }

        /**
         * Order of entries is ignored: sizes must match, then each list must contain all of the
         * other's entries.
         */
        override fun equals(other: Any?): Boolean {
            val vpnBuilder = other as VpnBuilder?
            if (vpnBuilder == null || networkInfo == null || vpnBuilder.networkInfo == null || networkInfo.type != vpnBuilder.networkInfo.type)
                return false

            else if (mtu != vpnBuilder.mtu)
                return false

            else if (addresses.size != vpnBuilder.addresses.size)
                return false

            else if (routes.size != vpnBuilder.routes.size)
                return false

            else if (dnsServers.size != vpnBuilder.dnsServers.size)
                return false

            else if (!vpnBuilder.addresses.containsAll(addresses))
                return false

            else if (!vpnBuilder.routes.containsAll(routes))
                return false

            else if (!vpnBuilder.dnsServers.containsAll(dnsServers))
                return false

            else
                return true
        }
    }

    /**
     * System servers are added first, and the fixed public resolvers always follow them.
     */
    private fun addDnsServers(builder: VpnBuilder, sysDnsServers: List<InetAddress>) {
        for (dns in sysDnsServers) {
            builder.addDnsServer(dns)
        }
        builder.addDnsServer("8.8.8.8")
        builder.addDnsServer("8.8.4.4")
        builder.addDnsServer("2001:4860:4860::8888")
        builder.addDnsServer("2001:4860:4860::8844")
        builder.addDnsServer("1.1.1.1")
        builder.addDnsServer("1.0.0.1")
        builder.addDnsServer("2606:4700:4700::1111")
        builder.addDnsServer("2606:4700:4700::1001")
    }

    private fun createBuilder(): VpnBuilder {
        val builder = VpnBuilder()
        builder.setSession("MDM VPN")
        builder.addRoute("0.0.0.0", 0)

        val mtu = jni_get_mtu()
        AppLogger.debug(AppLogger.callerTag(), "MTU = $mtu")
        builder.setMtu(mtu)

        val sysDnsServers = Util.getDnsServers(PelmerioApp.applicationContext())
        AppLogger.debug(AppLogger.callerTag(), "Got DNS servers = $sysDnsServers")

        val prefixes = arrayOf("192.0.2", "198.51.100", "203.0.113")
        for (prefix in prefixes) {
            try {
                builder.addAddress("$prefix.1", 24)
            } catch (ex: IllegalArgumentException) {
                continue
            }
            addressFormat = "$prefix.%d"
            break
        }

        // Documentation-range IPv6 address 2001:db8::
        try {
            val addr6 = byteArrayOf(0x20.toByte(), 0x01.toByte(), 0x0d.toByte(), 0xb8.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte())
            // The IPv6 address is added only when some system DNS server is IPv6. Any failure is
            // just printed, and the tunnel comes up IPv4-only.
            if (hasIpv6(sysDnsServers)) {
                val i6addr = Inet6Address.getByAddress(addr6)
                AppLogger.debug(AppLogger.callerTag(), "Adding IPv6 addr to builder -> $i6addr")
                // A /120 leaves the low 8 bits free, which gives 256 addresses.
                builder.addAddress(i6addr.hostAddress!!, 120)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // addressFormat is a member that is never reset here, so once an earlier build has set it,
        // this fallback is skipped.
        if (addressFormat == null) {
            AppLogger.debug(AppLogger.callerTag(), "configure: Could not find a prefix to use, directly using DNS servers")
            builder.addAddress("10.1.10.1", 24)
        }

        addDnsServers(builder, sysDnsServers)

        // Without these calls, a family with no address, route or DNS server on the tunnel would
        // be blocked instead of using the underlying network.
        builder.allowFamily(OsConstants.AF_INET)
        builder.allowFamily(OsConstants.AF_INET6)

        return builder
    }

    private fun hasIpv6(servers: List<InetAddress>): Boolean {
        for (address in servers)
            if (address is Inet6Address)
                return true
        return false
    }

    private fun startVpn() {
        // Only one tunnel at a time: repeated "start" intents do nothing while a descriptor is
        // held.
        if (tunDescriptor == null) {
            val settingsBuilder = createBuilder()
            tunDescriptor = establishTunnel(settingsBuilder)
            if (tunDescriptor != null)
                startTunnel(tunDescriptor!!)
            else
                throw IllegalStateException("Failed starting vpn!")
        }
    }

    private fun startTunnel(tunDescriptor: ParcelFileDescriptor) {
        val host: String = "127.0.0.1"
        if (!TextUtils.isEmpty(host)) {
            // The native tunnel sends traffic to a proxy on the loopback address at this port.
            val port: Int = 23435
            jni_start(tunDescriptor.fd, false, 3, host, port)
        }
    }

    private fun establishTunnel(settingsBuilder: VpnBuilder): ParcelFileDescriptor? {
        return try {
            settingsBuilder.establish()
        } catch (ex: SecurityException) {
            // SecurityException is passed on. Any other failure becomes null, which startVpn turns
            // into IllegalStateException.
            throw ex
        } catch (ignored: Throwable) {
            AppLogger.debug(AppLogger.callerTag(), "$ignored".trimIndent())
            ignored.printStackTrace()
            null
        }
    }

    private fun stopVpn() {
        if (tunDescriptor != null) {
            // The native side is stopped before the descriptor is closed, so it never works on a
            // closed fd whose number may already have been reused.
            stopTunnel(tunDescriptor!!)
            closeDescriptor(tunDescriptor!!)
            tunDescriptor = null
        }
        stopForeground(true)
    }

    private fun stopTunnel(tunDescriptor: ParcelFileDescriptor) {
        try {
            jni_stop(tunDescriptor.fd)
        } catch (ignored: Throwable) {
            AppLogger.debug(AppLogger.callerTag(), ignored.toString())
            ignored.printStackTrace()
            jni_stop(-1)
        }
    }

    private fun closeDescriptor(descriptor: ParcelFileDescriptor) {
        AppLogger.debug(AppLogger.callerTag(), "Stopping")
        try {
            descriptor.close()
        } catch (ex: IOException) {
            AppLogger.debug(AppLogger.callerTag(), ex.toString())
            ex.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Every bind, including the system's, gets this binder, so revocation arrives through
        // RevokeBinder.
        return RevokeBinder()
    }

    override fun onCreate() {
        // Native state is set up before anything can start a tunnel and torn down in onDestroy by
        // jni_done.
        jni_init()

        super.onCreate()
    }

    override fun onDestroy() {
        AppLogger.debug(AppLogger.callerTag(), "Destroy")

        try {
            if (tunDescriptor != null) {
                stopTunnel(tunDescriptor!!)
                closeDescriptor(tunDescriptor!!)
                tunDescriptor = null
            }
        } catch (ignored: Throwable) {
            AppLogger.debug(AppLogger.callerTag(), ignored.toString())
            ignored.printStackTrace()
        }

        jni_done()

        super.onDestroy()
    }

    override fun onRevoke() {
        AppLogger.debug(AppLogger.callerTag(), "VPN service got disconnected. Removing always on")

        // The setting is saved in the background and not awaited; the tunnel is stopped right
        // away.
        CoroutineScope(Dispatchers.Default).launch {
            Helper().saveSetting(11, false)
        }
        stopVpn()
        tunDescriptor = null
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.debug(AppLogger.callerTag(), "Received $intent")
        if ("start" == intent?.action)
            startVpn()
        if ("stop" == intent?.action)
            stopVpn()

        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    private external fun jni_init()

    private external fun jni_start(tun_fd: Int, fwd53: Boolean, rcode: Int, proxyIp: String, proxyPort: Int)

    private external fun jni_stop(tun_fd: Int)

    private external fun jni_get_mtu(): Int

    private external fun jni_done(): Int

    inner class RevokeBinder: Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // LAST_CALL_TRANSACTION is the code the platform uses to tell a VpnService that its
            // VPN was revoked.
            if (code == IBinder.LAST_CALL_TRANSACTION) {
                onRevoke()
                return true
            }

            return super.onTransact(code, data, reply, flags)
        }
    }
}
