/*
 * Runs on its own thread and copies bytes one at a time from one socket's input to another
 * socket's output. Each byte is printed to standard output with the thread name, in hex and as a
 * character. When the input ends or any I/O call fails, both sockets are closed and run returns.
 * start() must be called for the copy to happen on the new thread.
 */
package org.dorleno.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class HalfProxy extends Thread
{
	private final Socket socketRead;
	private final Socket socketWrite;
	private final DataInputStream in;
	private final DataOutputStream out;
	
	public HalfProxy(Socket socketRead, Socket socketWrite) throws IOException
	  {
	    this.socketRead = socketRead;
	    this.socketWrite = socketWrite;
	    // Streams are taken here, so the constructor can fail with IOException before the thread
	    // exists.
	    this.in = new DataInputStream(socketRead.getInputStream());
	    this.out = new DataOutputStream(socketWrite.getOutputStream());
	  }
	  
	  public void run()
	  {
	    try
	    {
	      while (true)
	      {
	        int readByte = in.read();
	        if (readByte == -1) {
	          // Turning end of stream into an IOException sends it down the same catch path that
	          // closes both sockets.
	          throw new IOException("End of stream");
	        }
	        System.out.format("%s, %02x, %c%n", getName(), readByte, readByte);
	        out.write(readByte);
	      }
	    }
	    catch (IOException e)
	    {
	      try
	      {
	        socketRead.close();
	        socketWrite.close();
	      }
	      catch (IOException e1)
	      {
	        e1.printStackTrace();
	      }
	      e.printStackTrace();
	    }
	  }
	  
	  public DataInputStream getIn()
	  {
	    return in;
	  }
	  
	  public DataOutputStream getOut()
	  {
	    return out;
	  }
	  
	  public Socket getSocketRead()
	  {
	    return socketRead;
	  }
	  
	  public Socket getSocketWrite()
	  {
	    return socketWrite;
	  }
}
