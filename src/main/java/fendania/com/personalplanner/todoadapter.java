/*
 * Binds a list of task records to RecyclerView rows and opens the details screen for the row
 * tapped. The adapter and every view holder share the list reference given to the constructor. A
 * click therefore reads the record at the holder's current adapter position from that same list.
 * Each tap sends the record's fields as intent extras under the key names taskdetails reads back.
 */
package fendania.com.personalplanner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class todoadapter extends RecyclerView.Adapter<todoadapter.MyViewHolder>{

    /**
     * The empty list made here is replaced by the constructor's argument.
     */
    public ArrayList<taskdescription> tasklist = new ArrayList<>();
    Context ctx;
    public todoadapter(ArrayList<taskdescription> tasklist, Context ctx) {
        this.tasklist = tasklist;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contentoftask,parent,false);
        // Each holder gets the shared list and context because its click handler builds the
        // details intent itself.
        MyViewHolder todoviewholder = new MyViewHolder(view,ctx,tasklist);
        return todoviewholder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        taskdescription taskdesp = tasklist.get(position);
        holder.taskdescription.setText(taskdesp.getTask());
        holder.fulldateofthetask.setText(taskdesp.getFulldate());
        holder.AMPM.setText(taskdesp.getAmPm());
        String fulltime = taskdesp.getTime();
        holder.timeofthetask.setText(fulltime);

        String s;
        // Same rule as the details screen: only the exact text "true" shows ON, anything else
        // shows OFF.
        if (taskdesp.getNotifyme().equals("true")){
            s="ON";
        }
        else {
            s="OFF";
        }
        holder.notification.setText(s);
    }

    @Override
    public int getItemCount() {
        return tasklist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        public TextView taskdescription;
        public TextView timeofthetask;
        public TextView fulldateofthetask;
        public TextView AMPM;
        public TextView notification;
        ArrayList<taskdescription> tasklist = new ArrayList<>();
        Context ctx;

        public MyViewHolder(View view,Context ctx,ArrayList<taskdescription> tasklist) {
            super(view);

            this.tasklist = tasklist;
            this.ctx = ctx;
            view.setOnClickListener(this);

            taskdescription = (TextView) view.findViewById(R.id.discp);
            timeofthetask = (TextView) view.findViewById(R.id.timeoftask);
            fulldateofthetask = (TextView) view.findViewById(R.id.fulldateoftask);
            AMPM = (TextView) view.findViewById(R.id.ampm);
            notification=(TextView) view.findViewById(R.id.checknotification);

        }

        @Override
        public void onClick(View v) {
            // The position at click time, used to find the tapped record in the shared list.
            int position = getAdapterPosition();
            taskdescription taskd = this.tasklist.get(position);
            Intent intent = new Intent(this.ctx,taskdetails.class);
            // These key names must match the ones taskdetails.onCreate reads: "task", "time",
            // "fulldate", "AMPM", "notifymeee" and "id".
            intent.putExtra("task",taskd.getTask());
            intent.putExtra("time",taskd.getTime());
            intent.putExtra("fulldate",taskd.getFulldate());
            intent.putExtra("AMPM",taskd.getAmPm());
            intent.putExtra("notifymeee",taskd.getNotifyme());
            intent.putExtra("id",taskd.getId());
            ctx.startActivity(intent);
        }
    }

}
