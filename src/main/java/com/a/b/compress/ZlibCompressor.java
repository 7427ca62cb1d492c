/*
 * Compresses and inflates bytes with JZlib in a length-framed layout. compress deflates the whole
 * array with sync flushes and writes a 4-byte big-endian input length, then each output block as a
 * 4-byte count followed by its bytes, then a 0. decompress reads 4-byte lengths until one is zero
 * or negative and inflates each framed chunk into a single output. The two ZStreams are created
 * lazily and initialised again on every call, and both methods write to the shared buffer field.
 */
package com.a.b.compress;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;

public final class ZlibCompressor {
	private ZStream decompressor;
	private ZStream compressor;
	private int bufferSize;
	private int level;
	private byte[] buffer;

	/**
	 * Reads four bytes as a big-endian int, masking each byte after the shift so sign bits don't
	 * spread: {0,0,1,2} gives 258. A null array or one that is not exactly 4 long gives -1, and so
	 * does {-1,-1,-1,-1}.
	 */
	public static int bytesToInt(byte[] value) {
		if (value != null && value.length == 4) {
			int result = value[3] & 0xff;
			result += value[2] << 8 & 0xff00;
			result += value[1] << 16 & 0xff0000;
			result += value[0] << 24 & 0xff000000;
			return result;
		} else {
			return -1;
		}
	}

	/**
	 * Defaults to an 8192-byte working buffer (1 << 13) and deflate level 9.
	 */
	public ZlibCompressor() {
		this(1 << 13, 9);
	}

	private ZlibCompressor(int bufferSize, int level) {
		this.bufferSize = bufferSize;
		this.level = level;
	}

	public final byte[] decompress(InputStream in) throws IOException {
		ByteArrayOutputStream bos = null;
		DataInputStream dis = null;

		byte[] result;
		try {
			if (this.decompressor == null) {
				this.decompressor = new ZStream();
			}

			this.decompressor.inflateInit();
			// The extra byte at index bufferSize is set to 0 and is never given to zlib, because
			// avail_out is only bufferSize.
			this.buffer = new byte[this.bufferSize + 1];
			this.buffer[this.bufferSize] = 0;
			bos = new ByteArrayOutputStream();
			dis = new DataInputStream(in);

			int chunkLength;
			// readInt throws EOFException if the stream ends before a zero length.
			while ((chunkLength = dis.readInt()) > 0) {
				byte[] chunk = this.readChunk(dis, chunkLength);
				this.decompressor.next_in = chunk;
				this.decompressor.next_in_index = 0;
				this.decompressor.avail_in = chunk.length;

				int ret;
				while (true) {
					this.decompressor.next_out = this.buffer;
					this.decompressor.next_out_index = 0;
					this.decompressor.avail_out = this.bufferSize;
					// Each pass gives zlib a fresh, full buffer. Any nonzero return, Z_STREAM_END
					// included, leaves the loop and leads to the IOException below.
					ret = this.decompressor.inflate(JZlib.Z_SYNC_FLUSH);
					if (ret != 0) {
						break;
					}

					int count = this.bufferSize - this.decompressor.avail_out;
					bos.write(this.buffer, 0, count);
					// The loop stops once all input is used and zlib left free space; a completely
					// full buffer means more output may be waiting, so it goes round again.
					if (this.decompressor.avail_in <= 0 && this.decompressor.avail_out != 0) {
						break;
					}
				}

				if (ret != 0) {
					this.buffer = null;
					throw new IOException("unzip failed with return value : " + ret);
				}
			}

			result = bos.toByteArray();
		} finally {
			// The caller's stream is closed even when inflating fails.
			in.close();
		}

		return result;
	}

	/**
	 * Reads exactly length bytes and loops because read may return fewer: with length 20000 and an
	 * 8192 block it reads 8192, 8192, then 3616. An early end throws EOFException, and the
	 * starting capacity is capped at bufferSize.
	 */
	private byte[] readChunk(DataInputStream dis, int length) throws IOException {
		ByteArrayOutputStream chunk = new ByteArrayOutputStream(Math.min(length, this.bufferSize));
		byte[] block = new byte[this.bufferSize];
		int remaining = length;
		while (remaining > 0) {
			int read = dis.read(block, 0, Math.min(block.length, remaining));
			if (read < 0) {
				throw new EOFException();
			}

			chunk.write(block, 0, read);
			remaining -= read;
		}

		return chunk.toByteArray();
	}

	/**
	 * data must not be null, because its length is read at once.
	 */
	public final byte[] compress(byte[] data) throws IOException {
		if (this.compressor == null) {
			this.compressor = new ZStream();
		}

		this.compressor.deflateInit(this.level);
		this.buffer = new byte[this.bufferSize + 1];
		this.buffer[this.bufferSize] = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// The header holds the uncompressed length: 100 input bytes start the output with 00 00 00
		// 64.
		dos.writeInt(data.length);
		this.compressor.next_in = data;
		this.compressor.next_in_index = 0;
		this.compressor.avail_in = data.length;

		int ret;
		while (true) {
			this.compressor.next_out = this.buffer;
			this.compressor.next_out_index = 0;
			this.compressor.avail_out = this.bufferSize;
			ret = this.compressor.deflate(JZlib.Z_SYNC_FLUSH);
			if (ret != 0) {
				break;
			}

			int count = this.bufferSize - this.compressor.avail_out;
			// Each deflate output block is written after its byte count.
			dos.writeInt(count);
			dos.write(this.buffer, 0, count);
			if (this.compressor.avail_in <= 0 && this.compressor.avail_out != 0) {
				break;
			}
		}

		if (ret != 0) {
			this.buffer = null;
			throw new IOException("Compression failed with return value : " + ret);
		} else {
			// A zero count ends the list of blocks.
			dos.writeInt(0);
			return bos.toByteArray();
		}
	}
}
