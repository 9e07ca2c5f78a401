package com.velrodor.ctpsearch.ocr;

/**
 * Import of watch-list contracts from recognised text, as the stock search offers it.
 */
public class StockOCRImportActivity extends com.velrodor.search.ocr.StockOCRImportActivity {
}
