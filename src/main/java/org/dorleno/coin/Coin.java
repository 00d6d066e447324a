package org.dorleno.coin;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;

import org.dorleno.network.HalfProxy;

/**
 * Relays one accepted local connection to a fixed upstream host, one thread per direction.
 */
public class Coin {
	public static void main(String[] args) throws IOException, InterruptedException {
		// Port 443 often needs elevated rights; only the first client is served.
		final ServerSocket ss = ServerSocketFactory.getDefault().createServerSocket(443);
		final Socket s = ss.accept();
		System.err.println(s);
		final Socket socket = new Socket("213.248.126.180", 443);
		HalfProxy proxyUtoS = new HalfProxy(s, socket);
		proxyUtoS.setName("SND");
		HalfProxy proxyStoU = new HalfProxy(socket, s);
		proxyStoU.setName("RCV");
		proxyUtoS.start();
		proxyStoU.start();
		Thread.sleep(500L);
		// Returns only after both directions have ended.
		proxyUtoS.join();
		proxyStoU.join();
	}
}
