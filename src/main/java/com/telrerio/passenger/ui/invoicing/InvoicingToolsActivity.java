package com.telrerio.passenger.ui.invoicing;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.InvoicingItineraryAdapter;
import com.telrerio.passenger.adapter.InvoicingStrokeAdapter;
import com.telrerio.passenger.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoicing tools: the itinerary rows to tick for an invoice and the invoiced trips, both from
 * the fixed-row adapters. No endpoint exists for invoicing, so nothing is sent.
 */
public class InvoicingToolsActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.rvInvoicingItinerary)
    RecyclerView rvInvoicingItinerary;
    @BindView(R.id.rvInvoicingStroke)
    RecyclerView rvInvoicingStroke;
    @BindView(R.id.tvInvoicingCount)
    TextView tvInvoicingCount;

    /**
     * One entry per itinerary row; the adapter shows six rows, so six entries.
     */
    private List<Boolean> checkList = new ArrayList<>();
    private InvoicingItineraryAdapter itineraryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicing_tools);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        allTitleText.setText("开票工具");
        allTitleBack.setOnClickListener(v -> finish());
        // Filled before the adapter is built; every row starts unticked.
        for (int i = 0; i < 6; i++) {
            checkList.add(false);
        }
        itineraryAdapter = new InvoicingItineraryAdapter(this, checkList);
        // The adapter calls the listener before it flips the row, so the tapped row counts with
        // its new state.
        itineraryAdapter.setOnItemClickListener((view, position) -> {
            // Recounted from scratch on each tap. Example: rows 0 and 2 ticked, tapping row 2
            // counts it as unticked, so the text reads 已选1个行程.
            int count = 0;
            for (int i = 0; i < checkList.size(); i++) {
                boolean checked = itineraryAdapter.getItemCheck(i);
                if (i == position) {
                    checked = !checked;
                }
                if (checked) {
                    count++;
                }
            }
            tvInvoicingCount.setText("已选" + count + "个行程");
        });
        rvInvoicingItinerary.setLayoutManager(new LinearLayoutManager(this));
        rvInvoicingItinerary.setAdapter(itineraryAdapter);
        // The invoiced trip list takes no data or listener from this screen.
        rvInvoicingStroke.setLayoutManager(new LinearLayoutManager(this));
        rvInvoicingStroke.setAdapter(new InvoicingStrokeAdapter(this));
    }
}
