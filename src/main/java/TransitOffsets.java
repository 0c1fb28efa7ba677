import java.io.Serializable;

/**
 * Holds a list of offset values and a cursor into it.
 */
@SuppressWarnings("serial")
class TransitOffsets implements Serializable{
    int idxOffset = 0;    // index in the offset value array
    Double values[] = null;     // array with offset values
    double offset = 0;
    TransitOffsets(){
    }
}
