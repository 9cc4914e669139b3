package com.garmemex.ml.tf

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Starts the stand-in backend (stubs/server) once per test JVM as its own process on 127.0.0.1:443,
 * or reuses one that already listens there.
 */
object Backend {
    /**
     * Build output directory: it holds the compiled classes, is passed to the server as its
     * argument and receives server.log.
     */
    private const val DIR = "target/server"
    /**
     * Kept so a later start() in the same JVM sees its own live process without probing the port.
     */
    private var process: Process? = null

    /**
     * Synchronized so two callers cannot both find the port closed and launch two servers.
     */
    @Synchronized
    fun start() {
        if (process?.isAlive == true || listening()) return
        // Builds only when the classes directory is missing, so classes already built are reused
        // as they are.
        if (!File(DIR, "classes").isDirectory) {
            check(ProcessBuilder("bash", "stubs/server/build.sh", DIR).inheritIO().start().waitFor() == 0) { "stubs/server/build.sh failed" }
        }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val p = ProcessBuilder(java, "-cp", "$DIR/classes", "stub.server.Main", DIR)
            .redirectErrorStream(true)
            .redirectOutput(File(DIR, "server.log"))
            .start()
        process = p
        // The hook destroys only the process this JVM launched; a reused server is left running.
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        // Polls up to 200 times with 100 ms sleeps plus up to 300 ms per connect attempt, so this
        // waits at least about 20 s before giving up.
        repeat(200) {
            if (listening()) return
            // Fails at once if the process has died, rather than polling out the full wait.
            check(p.isAlive) { "stub server exited, see $DIR/server.log" }
            Thread.sleep(100)
        }
        error("stub server did not start, see $DIR/server.log")
    }

    /** Test-only: credits a user's balance (recorded as a TOPUP transaction). */
    fun credit(userId: Long, amount: Double) = admin("credit?userId=$userId&amount=$amount")

    /** Test-only: changes the version the server reports. */
    fun setVersion(versionNo: String) = admin("version?versionNo=$versionNo")

    /**
     * Sends an empty POST and returns the response body; an error status makes reading the stream
     * throw, which fails the calling test.
     */
    private fun admin(call: String): String {
        val c = URL("https://api.service.example/stub-admin/$call").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"
        return c.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * A 300 ms connect attempt; any exception, refused or timed out, counts as nothing listening.
     */
    private fun listening() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 300) }
        true
    } catch (e: Exception) {
        false
    }
}
