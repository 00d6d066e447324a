/*
 * Carries four ints (major, minor, revision and build type), written in that order as sixteen
 * bytes and read back the same way.
 */
package org.dorleno.network.types.version;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * The version of the client, from the [version] section of the settings.
 */
public class Version extends NetworkType {

	public static final int protocolId = 454;
	public int major = 0;
	public int minor = 0;
	public int revision = 0;
	public int buildType = 0;

	public Version() {
		super(protocolId);
	}

	/**
	 * Both constructors are public and always pass 454. This type therefore has no way to send the
	 * same four ints under another protocol id. Reset returns the fields to the zeros of the
	 * no-argument form.
	 */
	public Version(int major, int minor, int revision, int buildType) {
		super(protocolId);
		this.major = major;
		this.minor = minor;
		this.revision = revision;
		this.buildType = buildType;
	}

	@Override
	public void reset() {
		major = 0;
		minor = 0;
		revision = 0;
		buildType = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(major);
		output.writeInt(minor);
		output.writeInt(revision);
		output.writeInt(buildType);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		major = input.readInt();
		minor = input.readInt();
		revision = input.readInt();
		buildType = input.readInt();
	}
}
