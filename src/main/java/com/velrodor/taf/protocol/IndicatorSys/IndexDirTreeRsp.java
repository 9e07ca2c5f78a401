/*
 * Wraps an array of IndexDirTree records under tag 1 and converts it to and from the JceStruct
 * stream. Each element is encoded as a nested struct through IndexDirTree's own writeTo.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class IndexDirTreeRsp extends JceStruct {
    /**
     * One-element prototype that tells the decoder to build IndexDirTree elements for tag 1.
     */
    static IndexDirTree[] cache_vTree;
    public IndexDirTree[] vTree = null;

    public IndexDirTreeRsp() {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.startRead();
        this.vTree = (IndexDirTree[]) is.read(cache_vTree, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // A null array leaves tag 1 out of the output.
        if (this.vTree != null) {
            os.write(this.vTree, 1);
        }

        os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IndexDirTreeRsp(IndexDirTree[] vTree) {
        this.vTree = vTree;
    }

    static {
        cache_vTree = new IndexDirTree[1];
        cache_vTree[0] = new IndexDirTree();
    }
}
