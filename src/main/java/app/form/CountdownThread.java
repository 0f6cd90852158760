/*
 * Background countdown that reports to the handler of the CountdownHost and does nothing if that
 * handler is null at start.
 */
package app.form;

import android.os.Message;

// sends the remaining seconds once a second, then message 1 when done
public final class CountdownThread extends Thread
{
	public final int seconds;

	public final CountdownHost owner;

	public CountdownThread(CountdownHost host, int secondsleft)
	{
		owner = host;
		seconds = secondsleft;
	}

	@Override
	public final void run()
	{
        if(CountdownHost.getHandler(owner) != null)
        {
            long temptime = seconds * 1000;
            // The end time is fixed once, so time spent sending messages or oversleeping does not
            // stretch the total countdown.
            long endtime = System.currentTimeMillis() + temptime;
            long timeval = 0L;
            do
            {
                if((timeval = System.currentTimeMillis()) <= endtime)
                {
                    // Rounds the remaining time to whole seconds with a bias of seconds
                    // milliseconds; with seconds 60, 999 ms left gives (999 + 60) / 1000 = 1,
                    // while 939 ms left gives 0 and ends the loop.
                    int countdown = (int)((endtime - timeval + seconds) / 1000L);
                    if(countdown > 0)
                    {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.arg1 = countdown;
                        CountdownHost.getHandler(owner).sendMessage(msg);
                        try
                        {
                            Thread.sleep(1000L);
                            continue;
                        }
                        catch(InterruptedException e)
                        {
                            // An interrupt ends the countdown early but still sends the done
                            // message.
                            CountdownHost.getHandler(owner).sendEmptyMessage(1);
                            return;
                        }
                    } else
                    {
                        CountdownHost.getHandler(owner).sendEmptyMessage(1);
                        break;
                    }
                }
                
                // Reached once the current time has passed the end time.
                CountdownHost.getHandler(owner).sendEmptyMessage(1);
                break;
            } while(true);
        }
	}
}
