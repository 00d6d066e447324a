package org.dorleno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.dorleno.configuration.Configuration;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.misc.maps.PakFile;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.stubs.GameDataWriter;

/**
 * What the tests share: the stand-in's install tree, and what a job prints or logs.
 */
public class TestSupport {

	/**
	 * The stand-in install tree in a temporary folder, named by the settings of character 0. Call
	 * it before any data class loads (each test class runs in a JVM of its own).
	 */
	public static File install() throws Exception {
		File root = Files.createTempDirectory("install").toFile();
		GameDataWriter.write(root);
		// The ini file is set before the install, since setDofusInstall stores its path in the
		// current ini.
		Configuration conf = Configuration.getConfiguration(0);
		conf.setIniFile(new File(root, "config.ini"));
		conf.setDofusInstall(root);
		return root;
	}

	/** A map of the install tree's archive, read as the bot reads it. */
	public static DofusMap map(File root, int mapId) throws Exception {
		// A fresh folder per call, so maps from an earlier extraction are never read.
		File folder = Files.createTempDirectory("maps").toFile();
		PakFile pak = new PakFile(new File(root, "app/content/maps/maps.d2p").toString());
		pak.extractAll(folder);
		pak.close();
		// Maps sit in a folder named by the last digit of their id: map 10 is read from
		// "0/10.map".
		try (RandomAccessFile in = new RandomAccessFile(new File(folder, mapId % 10 + "/" + mapId + ".map"), "r")) {
			return new DofusMap().init(in);
		}
	}

	/** The next message framed on the stream, as NetworkMessage.writePacket frames it. */
	public static NetworkMessage readMessage(DataInputStream in) throws Exception {
		int header = in.readUnsignedShort();
		// The low bits of the header say how many bytes carry the length: 0 none, 1 one byte, 2 a
		// short, 3 a byte then a short. For example, 0x01 then 0x0203 gives 0x010203, or 66051.
		int lengthType = header & NetworkMessage.BIT_MASK;
		int length = lengthType == 0 ? 0 : lengthType == 1 ? in.readUnsignedByte() : lengthType == 2 ? in.readUnsignedShort()
				: in.readUnsignedByte() << 16 | in.readUnsignedShort();
		// A length of 0 gives an empty payload, and readFully then reads nothing.
		byte[] payload = new byte[length];
		in.readFully(payload);
		// The id sits above the length bits. Each message class needs a public constructor with no
		// arguments.
		NetworkMessage msg = EnumMessageType.fromInt(header >> NetworkMessage.BIT_RIGHT_SHIFT_LEN_PACKET_ID).getMessageClass().getConstructor()
				.newInstance();
		// Reading from the payload alone makes a message that reads too far fail with an
		// EOFException instead of eating the next message.
		msg.deserialize(new DataInputStream(new ByteArrayInputStream(payload)));
		return msg;
	}

	/** What the job prints on the standard error stream, or on the standard output. */
	public static String printed(boolean err, Runnable job) {
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bytes, true);
		// The stream is swapped before the job runs, and restored in finally even when the job
		// throws.
		if (err) System.setErr(ps); else System.setOut(ps);
		try {
			job.run();
		} finally {
			if (err) System.setErr(old); else System.setOut(old);
		}
		// Decoded with the platform charset, the same one the PrintStream encoded with.
		return bytes.toString();
	}

	/** What the loggers write while the job runs. */
	public static String logged(Runnable job) {
		StringWriter text = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), text);
		// Only loggers that pass their events up to the root are caught. The appender is removed
		// afterwards so later tests do not write into this buffer.
		Logger.getRootLogger().addAppender(appender);
		try {
			job.run();
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}
		return text.toString();
	}
}
