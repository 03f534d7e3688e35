/*
 * Abstract base for reading packets of a media stream. It holds the extractor and track outputs, a
 * seeker, position counters, a state value and a page header that subclasses share. Subclasses
 * supply preparePacket and readHeaders, the latter being given a VorbisSetup. reset leaves state 0
 * after a full reset and 1 otherwise.
 */
package app.extractor;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import app.vorbis.VorbisSetup;

public abstract class StreamReader {

    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    public StreamSeeker seeker;
    public long targetPosition;
    public long startOffset;
    public long currentPosition;
    public int state;
    public int rate;
    public long readLength;
    public boolean outputReady;
    public boolean formatReady;

    public final PageHeader pageHeader;
    public VorbisSetup setup;

    public StreamReader() {

        this.pageHeader = new PageHeader();
        // Built with the same argument as in a full reset, so a new reader and a fully reset one
        // start from matching setup objects.
        this.setup = new VorbisSetup(9);
    }

    public void updatePosition(long position) {

        this.currentPosition = position;
    }

    // A full reset also discards the setup data and the start offset.
    public void reset(boolean full) {

        if (full) {

            this.setup = new VorbisSetup(9);
            this.startOffset = 0L;
            this.state = 0;

        } else {

            this.state = 1;
        }

        // Both kinds of reset clear the target position to -1 and the current position to 0.
        this.targetPosition = -1L;
        this.currentPosition = 0L;
    }

    public abstract long preparePacket(ParsableByteArray packet);

    public abstract boolean readHeaders(ParsableByteArray packet, long position, VorbisSetup setup) throws ParserException;
}
