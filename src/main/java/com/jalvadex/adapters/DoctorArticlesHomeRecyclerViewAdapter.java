/*
 * Lists home-screen articles in a RecyclerView and opens one in WebViewPagesActivity when its row
 * is tapped. onCreateViewHolder inflates the article row through inflateHolder. bindHolder puts
 * the title and date in the text views and loads the image with Picasso. The tap packs the
 * article's URL and title into the "url" and "page_title" extras, which WebViewPagesActivity reads
 * to fetch the page and set its title.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.activities.WebViewPagesActivity;
import com.jalvadex.models.Home.Articles_data;

import java.util.ArrayList;

public class DoctorArticlesHomeRecyclerViewAdapter extends RecyclerView.Adapter {

  private Context context;
  private ArrayList<Articles_data> articles;
  /**
   * Serves as Picasso's context and as the activity that starts the web page screen.
   */
  private Activity activity;

  public DoctorArticlesHomeRecyclerViewAdapter(Context applicationContext, ArrayList<Articles_data> articles, Activity activity) {
    context = applicationContext;
    this.articles = articles;
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    return articles.size();
  }

  public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_view_item_articles, parent, false);
    return new MyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
    bindHolder((MyViewHolder) holder, position);
  }

  public void bindHolder(MyViewHolder holder, int position) {
    // Declared final so the click listener captures this row's article; re-binding a recycled
    // holder replaces that listener.
    final Articles_data article = articles.get(position);

    // The article title fills this text view and is reused below as the web page's toolbar title.
    holder.textViewArticleDescription.setText(article.getTitle());
    holder.textViewDate.setText(article.getDate());

    // Rows without an image URL skip loading: a recycled holder's pending load is cancelled and
    // the launcher icon shows instead of an earlier row's image.
    if (article.getImage_url() != null && !article.getImage_url().isEmpty()) {
      Picasso.with(activity).load(article.getImage_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.squareImageView);
    } else {
      Picasso.with(activity).cancelRequest(holder.squareImageView);
      holder.squareImageView.setImageResource(R.mipmap.ic_launcher);
    }

    holder.linearLayoutOuter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewPagesActivity.class);
        // These keys must match the getStringExtra calls in WebViewPagesActivity.onCreate;
        // otherwise the page opens with a null URL and title.
        intent.putExtra("url", article.getArticle_url());
        intent.putExtra("page_title", article.getTitle());
        activity.startActivity(intent);
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateHolder(parent, viewType);
  }

  /**
   * Being static, the holder keeps no reference to the adapter; its fields are bound from the row
   * view in the constructor.
   */
  public static class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.squareImageView)
    ImageView squareImageView;
    @BindView(R.id.textViewArticleDescription)
    TextView textViewArticleDescription;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.linearLayoutOuter)
    LinearLayout linearLayoutOuter;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
