package org.dorleno.coin;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ServerSocketFactory;

import org.dorleno.network.HalfProxy;

/**
 * Relays one accepted local connection to an upstream host, one thread per direction.
 * Arguments, all optional: upstream host, upstream port, local port.
 */
public class Coin {
	public static void main(String[] args) throws IOException, InterruptedException {
		// Port 443 often needs elevated rights; only the first client is served.
		final ServerSocket ss = ServerSocketFactory.getDefault().createServerSocket(args.length > 2 ? Integer.parseInt(args[2]) : 443);
		final Socket client = ss.accept();
		System.err.println(client);
		final Socket upstream = new Socket(args.length > 0 ? args[0] : "213.248.126.180", args.length > 1 ? Integer.parseInt(args[1]) : 443);
		HalfProxy proxyUtoS = new HalfProxy(client, upstream);
		proxyUtoS.setName("SND");
		HalfProxy proxyStoU = new HalfProxy(upstream, client);
		proxyStoU.setName("RCV");
		proxyUtoS.start();
		proxyStoU.start();
		Thread.sleep(500L);
		// Returns only after both directions have ended.
		proxyUtoS.join();
		proxyStoU.join();
	}
}
